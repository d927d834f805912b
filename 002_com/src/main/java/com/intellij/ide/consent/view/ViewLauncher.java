package com.intellij.ide.consent.view;

import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.jetbrains.plugin.descriptor.ExtensionOption;

import java.util.List;

/** The task runner of an agreement step under its other name. */
public class ViewLauncher extends AiTermsTaskRunner {
  public ViewLauncher(List<ExtensionOption> options) {
    super(options);
  }
}
