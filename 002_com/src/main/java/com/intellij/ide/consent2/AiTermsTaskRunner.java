package com.intellij.ide.consent2;

import com.intellij.ide.consent.connection.ConnectionProvider;
import com.jetbrains.plugin.descriptor.ExtensionOption;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The model behind the consent panel: the extension options it offers, the option chosen, and the
 * listeners told when its state changes or another card is to be shown.
 */
public class AiTermsTaskRunner implements ConnectionProvider {
  private final List<ExtensionOption> options;
  private final List<ConsentListener> listeners = new CopyOnWriteArrayList<>();
  private final List<Runnable> stateListeners = new CopyOnWriteArrayList<>();
  private final List<Consumer<CardType>> cardListeners = new CopyOnWriteArrayList<>();
  private volatile ExtensionOption selected;

  public AiTermsTaskRunner(List<ExtensionOption> options) {
    this.options = List.copyOf(options);
  }

  public void addListener(ConsentListener listener, long key) {
    listeners.add(listener);
  }

  public void addStateListener(Runnable listener, long key) {
    stateListeners.add(listener);
  }

  public void addCardListener(Consumer<CardType> listener, long key) {
    cardListeners.add(listener);
  }

  public CompletableFuture<List<ExtensionOption>> loadOptions(long key) {
    return CompletableFuture.completedFuture(options);
  }

  /** Records the option chosen (null: none of them) and shows the success card. */
  public void select(int keyHigh, ExtensionOption option, int keyMiddle, short keyLow) {
    selected = option;
    cardListeners.forEach(listener -> listener.accept(CardType.SUCCESS));
  }

  /** Tells the state listeners to read the state again. */
  public void refresh(long key, boolean force, String reason) {
    stateListeners.forEach(Runnable::run);
  }
}
