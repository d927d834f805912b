/*
 * Acts only on clicked (activated) links in the message pane, ignoring hover enter and exit, and
 * passes the link target to BrowserUtil.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of the consent panel's message in the browser. */
final class MessageLinkListener implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JEditorPane messagePanel;

  MessageLinkListener(ConsentPanel panel, JEditorPane messagePanel) {
    this.panel = panel;
    this.messagePanel = messagePanel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      // A link without a parsable URL yields null from getURL, so its raw href description is
      // opened instead.
      BrowserUtil.browse(e.getURL() != null ? e.getURL().toString() : e.getDescription());
    }
  }
}
