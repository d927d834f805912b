// Stand-in for the host platform's AppLifecycleListener: the application message-bus topic of
// application life-cycle listeners.
package com.intellij.ide;

import com.intellij.util.messages.Topic;

public interface AppLifecycleListener {
  Topic<AppLifecycleListener> TOPIC = new Topic<>(AppLifecycleListener.class);
}
