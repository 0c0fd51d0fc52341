/*
 * An IOException subclass whose sole constructor passes its message straight to the superclass.
 */
package com.galdenex.dl.bossapp.utils;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException(String paramString) {
        super(paramString);
    }

}
