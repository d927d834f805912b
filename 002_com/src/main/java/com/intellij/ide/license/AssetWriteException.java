package com.intellij.ide.license;

/** Writing a licence asset failed; its cause or message is shown to the user. */
public class AssetWriteException extends Exception {
}
