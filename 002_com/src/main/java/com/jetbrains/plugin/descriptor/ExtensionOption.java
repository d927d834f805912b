package com.jetbrains.plugin.descriptor;

/** An extension option offered in the consent panel: its id, name and icon addresses (light and dark). */
public class ExtensionOption {
  private final String id;
  private final String name;
  private final String iconUrl;
  private final String darkIconUrl;

  public ExtensionOption(String id, String name, String iconUrl, String darkIconUrl) {
    this.id = id;
    this.name = name;
    this.iconUrl = iconUrl;
    this.darkIconUrl = darkIconUrl;
  }

  public String getId(long key) {
    return id;
  }

  public String getName(long key) {
    return name;
  }

  public String getIconUrl(long key) {
    return iconUrl;
  }

  public String getDarkIconUrl(long key) {
    return darkIconUrl;
  }
}
