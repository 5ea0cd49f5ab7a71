package com.samsung.android.sdk.accessory;

import java.io.File;

/** Stand-in for Samsung's peer agent: the stand-in watch, a folder that receives files. */
public class SAPeerAgent {
    final File storage;

    SAPeerAgent(File storage) {
        this.storage = storage;
    }
}
