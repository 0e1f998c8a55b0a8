package player.image;

/**
 * Loads the image of a request and hands it to the request's callback.
 */
public interface ImageLoaderStrategy {
    void loadImage(ImageRequest request);
}
