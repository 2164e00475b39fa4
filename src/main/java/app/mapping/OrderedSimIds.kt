/*
 * Picks from a login reply the order uuids of products that are SIMs with the ordered status.
 */
package app.mapping

import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.ORDERED
import com.ralrolix.undo.core.models.responses.LoginResponse.ProductType.P_SIM

/**
 * A null reply or a null product list gives an empty list.
 */
fun LoginResponse.getOrderedSimIds(): List<String> = response?.orderProduct
    ?.filter { LoginResponse.OrderProductStatus.findByStatusId(it.status) == ORDERED && it.type == P_SIM.typeId }?.map { it.orderUuid } ?: emptyList()
