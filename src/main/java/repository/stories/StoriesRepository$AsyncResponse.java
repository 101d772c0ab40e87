/*
 * Marker callback type for StoriesRepository responses that declares no methods.
 */
package repository.stories;

public interface StoriesRepository$AsyncResponse {
    }
