// Stand-in for the keyed entries one of the app's comparators sorts (shrunk into the model package;
// the library they come from is not named by the code): an item, and an item known by its key.
package model

interface Item

interface NamedItem : Item {
    val key: String
}
