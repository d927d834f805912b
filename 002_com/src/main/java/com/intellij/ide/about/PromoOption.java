package com.intellij.ide.about;

/** A wizard step offering a promotion (members reached reflectively). */
public interface PromoOption extends ComponentEvent2 {
}
