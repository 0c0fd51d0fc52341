// Stand-in for TakePhoto's CropOptions (org.devio.takephoto): the crop settings the app builds;
// the stand-in does not crop, so it keeps none of them.
package org.devio.takephoto.model;

public class CropOptions {

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
