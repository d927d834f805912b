package com.intellij.shared.verify.core;

/** A verification failed. */
public class VerifyException extends Exception {
}
