package com.lorroza.android.squarespaceapp.util

/**
 * class The CollapsibleListClass contains a MutableList delegate.
 * @property data The CollapsibleListClass ultimately wraps and provides all functionality of a MutableList
 * @param data The MutableList of elements for which this DelegateClass stores
 * @param shouldCollapse A Lambda Function that returns a Boolean. If true, element can be collapsed by a group
 *
 * When an element should be collapsed, returns true
 */
open class CollapsibleList<T>(
    open val data: MutableList<T>,
    open val shouldCollapse: (T) -> Boolean
) : MutableList<T> by data {
/**
 * collapsedData The HashMap that will store the collapsed data
 * Elements to be collapsed are HashMap values that can be retrieved by the element key
 *
 * When an element is collapsed, it is removed from data and stored in the HashMap
 * A separate storage makes it easier to keep track of what is collapsed
 */
    internal var collapsedData = HashMap<T, List<T>>()


   /**
    * Collapsed groups are dropped too, so expanding afterwards restores nothing.
    */
   override fun clear(){
        data.clear()
        collapsedData.clear()
    }

    /**
     * removeGroup removes an item from data and all elements that are collapsible by it
     *
     * @param [item] the element to be removed from data
     * @param [onResult] A Lambda function taking 2 integers: the starting index at which item was removed and the number of items that were removed.
     * Optional, default = null
     *
     * By default does nothing when onResult is null.
     */
    fun removeGroup(
        item: T,
        onResult: ((Int, Int) -> Unit)? = null
    ) {
        // indexOf and remove both match the first element equal to item, so T needs consistent
        // equals and hashCode, which also key collapsedData.
        val removeIndex = data.indexOf(item)

        // if the element is not found, do nothing
        if (removeIndex < 0) return

        // After item is removed, the following elements shift into removeIndex, so i stays fixed
        // while removing.
        var i = removeIndex
        // The count includes item itself: an owner with two collapsible followers reports (index,
        // 3).
        var collapseCount = 1

        // remove the given item from data
        data.remove(item)

        // if item was not collapsible, loop to remove all the elements that can be collapsed by item
        if (!shouldCollapse(item)) {
            // remove elements until an element shouldCollapse returns false
            while (i < data.size && shouldCollapse(data[i])) {
                // Each removal shifts the next element into i; the loop stops at the first element
                // shouldCollapse rejects.
                data.removeAt(i)
                collapseCount++
            }
        }
        // if there is a lambda associated with onResult, then execute it
        onResult?.invoke(i, collapseCount)
    }

    /** isCollapsed returns the state of the element owning the collapsible group
     *
     * @param [item] the item that potentially owns a group of collapsible elements
     *
     * Returns false if owner is not "paired" with any collapsed data
     */
    fun isCollapsed(
        item: T
    ): Boolean {
        // True even for an empty group, since collapse stores a list when no followers qualify.
        return collapsedData.containsKey(item)
    }

    /** collapse removes the items that can be collapsed by [precedingItem] from data and stores them in the HashMap
     *
     * @param [precedingItem] the element that owns a series of collapsible elements
     * @param [onResult] A Lambda function taking 2 integers: the starting index at which items were removed and the number of items that were collapsed.
     * Optional, default = null
     *
     * Pairs precedingItem to each of the items that can be collapsed by precedingItem by storing them in a list as a value in the HashMap
     * The key is precedingItem
     *
     * By default does nothing when onResult is null.
     */
    fun collapse(
        precedingItem: T,
        onResult: ((Int, Int) -> Unit)? = null
    ) {
        //  find the index of the owner and add 1 to get to the first collapsible element
        val collapseIndex = data.indexOf(precedingItem) + 1

        // if the owner is not found (index == 0), then return nothing
        if (collapseIndex < 1) return

        // May stay empty, and the empty list is still stored, so the owner then reads as
        // collapsed.
        var collapsibleElements: MutableList<T> = mutableListOf()
        var i = collapseIndex

        // while there are still more elements in data to be collapsed and they can be collapsed: loop through the rest of data and get the elements
        while (i < data.size && shouldCollapse(data[i])) {
            // add them to the list of collapsible elements to be stored
            collapsibleElements.add(data[i])
            // Stops at the first non-collapsible element, so only the run directly after the owner
            // is taken.
            i++
        }

        // overwrite collapsedData to pair owner to collapsible elements
        collapsedData[precedingItem] = collapsibleElements

        // remove the elements that were added to collapsedData from data
        data.subList(collapseIndex, i).clear()

        // if there is a lambda, execute it
        onResult?.invoke(collapseIndex, collapsibleElements.size)
    }

    /** expand restores the elements to data (must be called after collapse())
     *
     * @param [precedingItem] the element that owns a series of collapsible elements
     * @param [onResult] A Lambda function taking 2 integers: the starting index at which items were inserted and the number of items that were inserted.
     * Optional, default = null
     *
     * Expands precedingItem by first retrieving the collapsed list of items from collapsedData and removing precedingItem from collapsedData
     * Then it adds those elements to data at the expandIndex (if expandIndex exists)
     *
     * By default does nothing when onResult is null.
     */
    fun expand(
        precedingItem: T,
        onResult: ((Int, Int) -> Unit)? = null
    ) {

        // add 1 to index to add collapsible list starting right after precedingItem
        val expandIndex = data.indexOf(precedingItem) + 1

        // retrieve items to be expanded from collapsedData
        // if no items are found, return an empty list instead of null
        var elements: List<T> = collapsedData[precedingItem] ?: emptyList()

        // remove precedingItem from collapsedData
        collapsedData.remove(precedingItem)

        // if expandIndex is valid (not 0) and elements is not empty, expand the elements
        if (expandIndex != 0 && elements.isNotEmpty()) {
            // The entry was already removed above, so a group whose owner is absent is discarded
            // and onResult is not called.
            data.addAll(expandIndex, elements)
        } else return

        // if there is a lambda associated with onResult, then execute it
        onResult?.invoke(expandIndex, elements.size)
    }

    /**
     * expandAll restores the collapsed data
     *
     * Expands a collapsed group of elements
     *
     * Finds an element in data that has a collapsed group
     * Finds the expandIndex in data of the location to expand elements
     * Gets the list of elements from collapsedData
     * Expands the elements into the data list
     * Removes all pairings from collapsedData
     */
    fun expandAll() {
        // for each collapsed item check whether it has a nonempty list of elements to be expanded
        if (collapsedData.isNotEmpty()) {
            // HashMap order is not fixed; each group is placed by its owner's index looked up at
            // insert time, so earlier inserts do not misplace later ones.
            for (elementList in collapsedData) {
                // Empty groups insert nothing; they are only cleared with the rest below.
                if (elementList.value.isNotEmpty()) {
                    // get the location in data where the elements will be expanded
                    val expandIndex = data.indexOf(elementList.key) + 1
                    // collect the elements, defaulting to an empty list if they are missing
                    var elements: List<T> = collapsedData[elementList.key] ?: emptyList()
                    // insert the elements into data when their owner is still present
                    if (expandIndex > 0) data.addAll(expandIndex, elements)
                }
            }
        // empty the collapsed data hashmap
        collapsedData.clear()
        }
    }
}
