// Stand-in for TakePhoto's CompressConfig (org.devio.takephoto): the limits the app builds; the
// stand-in does not compress, so the compressed path is the picked file and no limit is kept.
package org.devio.takephoto.compress;

public class CompressConfig {

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
