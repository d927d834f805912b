package com.intellij.ide.consent;

/** The remote service failed; the service is reset. */
public class ServiceException extends Exception {
}
