/*
 * Orders village map items by their category values only; other fields are ignored.
 */
package app.village

class ItemComparator : Comparator<RecyclerVillageMapItem> {

    override fun compare(o1: RecyclerVillageMapItem, o2: RecyclerVillageMapItem): Int {
        return compareValues(o1.category, o2.category)
    }
}
