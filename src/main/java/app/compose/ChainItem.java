package app.compose;

/**
 * An item that a ChainNode may accept into its children or merge with.
 */
public interface ChainItem {
}
