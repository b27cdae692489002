// Stand-in for the TakePhoto library (com.jph.takephoto): the result of taking a picture.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
