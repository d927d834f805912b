package com.intellij.ide.license;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The licence plugin's service: holds the message providers that other plugins register. */
public class PluginServiceImpl {
  final Providers messageHandlerOrBuilder = new Providers();

  static final class Providers {
    private final List<DialogProvider> providers = new CopyOnWriteArrayList<>();

    List<DialogProvider> getProviders() {
      return providers;
    }
  }
}
