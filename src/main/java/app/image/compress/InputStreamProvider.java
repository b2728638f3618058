package app.image.compress;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a fresh stream of one image each time it is asked, since every decode step of
 * ImageCompressor consumes the stream it reads (ImageUtil hands in a Uri's or a file's).
 */
public interface InputStreamProvider {
    InputStream open() throws IOException;
}
