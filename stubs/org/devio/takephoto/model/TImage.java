// Stand-in for TakePhoto's TImage (org.devio.takephoto): the picked image's file paths.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String path) {
        this.originalPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    /** The stand-in does not compress: the compressed file is the original. */
    public String getCompressPath() {
        return originalPath;
    }
}
