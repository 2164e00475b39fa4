package connection

import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit

/**
 * The HTTP client's connection pool keeping at most maxIdleConnections idle connections, each for
 * five units of timeUnit.
 */
fun ClientConnectionPool(maxIdleConnections: Int, timeUnit: TimeUnit): ConnectionPool =
    ConnectionPool(maxIdleConnections, 5, timeUnit)
