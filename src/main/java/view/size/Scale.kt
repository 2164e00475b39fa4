/*
 * Lists two scaling choices; nothing here gives them behavior.
 */
package view.size

enum class Scale {
    FILL,
    FIT
}
