// Stand-in for the host platform's presentation of an action: text, description, icon, enabled state
// and client properties, telling each change to its listeners.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;

public final class Presentation {
  public static final String PROP_TEXT = "text";
  public static final String PROP_DESCRIPTION = "description";
  public static final String PROP_ICON = "icon";

  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private final Map<Key<?>, Object> clientProperties = new HashMap<>();
  private String text;
  private String description;
  private Icon icon;
  private boolean enabled = true;

  public Presentation() {
    this(null);
  }

  public Presentation(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public void setText(String value) {
    String old = text;
    text = value;
    changes.firePropertyChange(PROP_TEXT, old, value);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    changes.firePropertyChange(PROP_DESCRIPTION, old, value);
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon value) {
    Icon old = icon;
    icon = value;
    changes.firePropertyChange(PROP_ICON, old, value);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean value) {
    enabled = value;
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    Object old = clientProperties.put(key, value);
    changes.firePropertyChange(key.toString(), old, value);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  @Override
  public Presentation clone() {
    Presentation copy = new Presentation(text);
    copy.description = description;
    copy.icon = icon;
    copy.enabled = enabled;
    copy.clientProperties.putAll(clientProperties);
    return copy;
  }
}
