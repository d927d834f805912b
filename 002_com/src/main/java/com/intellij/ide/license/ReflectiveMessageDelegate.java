/*
 * Routes each BrowserLinkBuilder call to a provider chosen for the given ActionComponent, or to a
 * default ErrorDialogHandler. Most public methods xor their long key with a constant specific to
 * that method and split the result into a 32-bit high part, an unsigned 16-bit middle part and a
 * signed 16-bit low part. They pass these parts to findDelegate, either directly or through
 * resolveDelegate, which can retry the search with suggestion matching. The chosen builder then
 * receives the caller's arguments with the original key. A few methods skip the search and call
 * the defaults directly. Several @NotNull methods turn a null result into an exception built by
 * throwFormattedError, whose text comes from strings that the static initializer unpacks and
 * decodeString decodes lazily.
 */
package com.intellij.ide.license;

import java.util.Iterator;
import java.util.List;

import com.intellij.account.terms.AiTermsResult;
import com.intellij.ide.license.Action2;
import com.intellij.ide.license.ActionComponent;
import com.intellij.ide.license.BrowserLinkBuilder;
import com.intellij.ide.license.DialogResult;
import com.intellij.ide.consent.AiTermsItem;
import com.intellij.ide.consent.ErrorDialogHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards each call to the message provider registered for the given component,
 * falling back to the default messages when no provider matches.
 */
class ReflectiveMessageDelegate implements BrowserLinkBuilder {

    /**
     * Supplies the provider list that findDelegate walks through its messageHandlerOrBuilder
     * field. The list is read again on every lookup rather than held here.
     */
    final PluginServiceImpl pluginService;

    /**
     * Returned by findDelegate when the component is null or no provider matches. getLabel,
     * getHint, getPanel and getMessageText call it directly. resolveDelegate also compares a
     * lookup result against this instance by identity to decide whether to retry.
     */
    final ErrorDialogHandler defaultMessages;

    /**
     * Stores both collaborators without checks. findDelegate reads the service only when it gets a
     * non-null component.
     */
    ReflectiveMessageDelegate(PluginServiceImpl service, ErrorDialogHandler defaults) {
        this.pluginService = service;
        this.defaultMessages = defaults;
    }

    @Override
    public DialogResult createSession(ActionComponent component, boolean flag, boolean flag2, long key) {
        // The lookup key is the caller's key xored with a constant specific to this method. Only
        // this xored value is split for the search, and the delegate below still gets the
        // unchanged key.
        long lookupKey = key ^ 0x3d353f59b74dL;
        // Splits the 64-bit lookup key into three parts: the top 32 bits as high, bits 16 to 31 as
        // an unsigned middle in 0..65535, and the low 16 bits as a signed short. For example,
        // 0x0000000100028001 gives high 1, middle 2 and low -32767, because 0x8001 read as a short
        // is negative. Passing flag as withSuggestions lets the caller decide whether suggestions
        // are scanned.
        BrowserLinkBuilder workspace = findDelegate(component, flag, (int) (lookupKey >>> 32), (int) (lookupKey << 32 >>> 48), (short) (lookupKey << 48 >>> 48));
        // Forwards every argument unchanged, so the chosen builder sees the key the caller passed,
        // not the xored lookup key.
        return workspace.createSession(component, flag, flag2, key);
    }

    @Override
    public boolean isApplicable(ActionComponent component, boolean flag, long key, boolean flag2) {
        // Same split as createSession with this method's own constant. flag again selects
        // suggestion matching.
        long lookupKey = key ^ 0x4c086ab5de8bL;
        BrowserLinkBuilder workspace = findDelegate(component, flag, (int) (lookupKey >>> 32), (int) (lookupKey << 32 >>> 48), (short) (lookupKey << 48 >>> 48));
        // The answer comes entirely from the chosen builder, which is defaultMessages when the
        // component is null.
        return workspace.isApplicable(component, flag, key, flag2);
    }

    @Override
    public void applyChanges(long key, ActionComponent component, boolean flag, boolean flag2) {
        // Same lookup as createSession with a different constant. The delegate's applyChanges runs
        // with the original key.
        long lookupKey = key ^ 0x74da4a2b43a9L;
        BrowserLinkBuilder workspace = findDelegate(component, flag, (int) (lookupKey >>> 32), (int) (lookupKey << 32 >>> 48), (short) (lookupKey << 48 >>> 48));
        workspace.applyChanges(key, component, flag, flag2);
    }

    @Override
    public void reset(ActionComponent component, long key) {
        // Unlike the methods above, reset goes through resolveDelegate, which first searches
        // without suggestions and may retry with them. The xor with this method's constant happens
        // here, and resolveDelegate xors once more before splitting.
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x2b98f9f8b4a1L);
        workspace.reset(component, key);
    }

    @Override
    public void bindModel(ActionComponent component, long key, AssetWriteException componentContext) {
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x7308771aa036L);
        // componentContext does not affect which builder is picked; it only reaches the chosen
        // one.
        workspace.bindModel(component, key, componentContext);
    }

    @Override
    public List getItems(ActionComponent component, AiTermsResult service, long key) {
        // The list is whatever the delegate returns; this method adds no copy and no null check.
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x660072359566L);
        return workspace.getItems(component, service, key);
    }

    @Override
    public String getTitle(long key, ActionComponent component, boolean flag) {
        // The boolean flag only reaches the delegate; it is not passed to resolveDelegate, so it
        // has no influence on which builder is picked.
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x1cccd2fe3d25L);
        return workspace.getTitle(key, component, flag);
    }

    @Override
    public String getDescription(ActionComponent component, long key, boolean flag) {
        long lookupKey = key ^ 0x67f521a08b79L;
        // Here flag directly selects suggestion matching, as in createSession.
        BrowserLinkBuilder workspace = findDelegate(component, flag, (int) (lookupKey >>> 32), (int) (lookupKey << 32 >>> 48), (short) (lookupKey << 48 >>> 48));
        return workspace.getDescription(component, key, flag);
    }

    @Override
    public String getHelpText(ActionComponent component, int high, int middle, short low, boolean flag) {
        // Rebuilds a 64-bit key from the three parts. high fills the top 32 bits, only the low 16
        // bits of middle land in bits 16 to 31, and only the low 16 bits of low fill the bottom.
        // With high 1, middle 2 and low -1 the key is 0x000000010002FFFF. A middle of 0x10002
        // gives the same key, because its upper bits are shifted out.
        long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
        long lookupKey = key ^ 0x6ffe4805448L;
        // The rebuilt key is xored and split again for the search, so the lookup parts differ from
        // the arguments even though they come from the same 64 bits.
        BrowserLinkBuilder workspace = findDelegate(component, flag, (int) (lookupKey >>> 32), (int) (lookupKey << 32 >>> 48), (short) (lookupKey << 48 >>> 48));
        // Unpacks the rebuilt key, not the lookup key, back into parts. A middle outside 0..65535,
        // including a negative one, arrives as its low 16 bits read unsigned, so -1 becomes 65535.
        return workspace.getHelpText(component, (int) (key >>> 32), (int) (key << 32 >>> 48), (short) (key << 48 >>> 48), flag);
    }

    @Override
    public String getLabel(ActionComponent component, boolean flag, long key) {
        // Labels, hints and panels never consult the providers. They come from defaultMessages
        // whatever the component.
        return defaultMessages.getLabel(component, flag, key);
    }

    @Override
    public String getHint(long key, ActionComponent component, boolean flag) {
        return defaultMessages.getHint(key, component, flag);
    }

    @Override
    public AiTermsItem getPanel(long key) {
        // No component is passed, so there is nothing to match a provider against and the defaults
        // answer directly.
        return defaultMessages.getPanel(key);
    }

    @Override
    @NotNull
    public String getFooter(@Nullable long key, @Nullable ActionComponent component) {
        // Searches through resolveDelegate with this method's constant. The result must then
        // satisfy @NotNull.
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0xbf7b6d1d8bdL);
        String panel = workspace.getFooter(key, component);
        // A null footer becomes an IllegalStateException only when the key is positive. With a key
        // of zero or below, the null is returned to the caller as is.
        if ((key > 0L) && (panel == null)) {
            // Code 0 selects this method's message fragment. throwFormattedError ends by throwing,
            // so control does not reach the return with a null.
            throwFormattedError(0);
        }
        return panel;
    }

    @Override
    @NotNull
    public String getTooltip(@Nullable ActionComponent component, long key) {
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x5f02fab23ee7L);
        String panel = workspace.getTooltip(component, key);
        // The check here is key >= 0, so a key of zero also raises the exception, unlike getFooter
        // and getCaption, which use key > 0.
        if ((key >= 0L) && (panel == null)) {
            throwFormattedError(1);
        }
        return panel;
    }

    @Override
    @NotNull
    public String getCaption(@Nullable long key, @Nullable ActionComponent component) {
        BrowserLinkBuilder workspace = resolveDelegate(component, key ^ 0x70ca26efa356L);
        String panel = workspace.getCaption(key, component);
        // Same rule as getFooter: only a positive key turns a null caption into an
        // IllegalStateException, here with code 2.
        if ((key > 0L) && (panel == null)) {
            throwFormattedError(2);
        }
        return panel;
    }

    @Override
    @NotNull
    public String formatMessage(@Nullable ActionComponent component, @NotNull int high, int middle, @NotNull String message, short low) {
        // Rebuilds the key from the three parts as getHelpText does, then xors it with this
        // method's constant for resolveDelegate.
        long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
        long lookupKey = key ^ 0x6dca9ee57a95L;
        String[] flags = DialogProvider.getFlags();
        String result = message;
        // The delegate is consulted only when DialogProvider.getFlags() returns null. Otherwise
        // the incoming message is returned unchanged, after the null check below.
        if (flags == null) {
            // A null message is reported with code 3. That is the only code throwFormattedError
            // turns into an IllegalArgumentException rather than an IllegalStateException.
            if (result == null) {
                throwFormattedError(3);
            }
            BrowserLinkBuilder workspace = resolveDelegate(component, lookupKey);
            // Passes the unpacked parts of the rebuilt key, not of the lookup key, together with
            // the caller's message.
            result = workspace.formatMessage(component, (int) (key >>> 32), (int) (key << 32 >>> 48), message, (short) (key << 48 >>> 48));
        }
        // The final check uses middle as given, not as rebuilt. A middle of zero or below lets a
        // null result through, while a positive middle raises code 4.
        if ((middle > 0) && (result == null)) {
            throwFormattedError(4);
        }
        return result;
    }

    @Override
    @NotNull
    public String getMessageText(long key, String text) {
        // No provider lookup happens here; the defaults resolve the text. A null result for a key
        // of zero or more raises code 5.
        String result = defaultMessages.getMessageText(key, text);
        if ((key >= 0L) && (result == null)) {
            throwFormattedError(5);
        }
        return result;
    }

    // Looks up a provider by its highlighter first and retries with the suggestions when only the defaults were found
    private BrowserLinkBuilder resolveDelegate(ActionComponent component, long key) {
        // Xors again with a shared constant and splits into a high part, an unsigned middle and a
        // signed low part, the same layout the public methods pass to findDelegate.
        long lookupKey = key ^ 0xee08f336694L;
        int high = (int) (lookupKey >>> 32);
        int middle = (int) (lookupKey << 32 >>> 48);
        int low = (int) (lookupKey << 48 >>> 48);
        String[] flags = DialogProvider.getFlags();
        // The first search never scans suggestions, so only each provider's highlighter component
        // is compared.
        BrowserLinkBuilder delegate = findDelegate(component, false, high, middle, (short) low);
        Object fallback = flags;
        // For a positive key with flags present, the first result is returned as is. For a
        // positive key without flags, the retry below happens only when the first search fell back
        // to defaultMessages.
        if (key > 0L) {
            if (fallback != null) {
                return delegate;
            }
            fallback = defaultMessages;
        }
        // Identity comparison: the retry runs only when the first search returned the very
        // defaultMessages instance, as happens when no highlighter matched. The second search
        // enables suggestions, and its result is returned even if it is again the defaults.
        if (delegate == (ErrorDialogHandler) fallback) {
            return findDelegate(component, true, high, middle, (short) low);
        }
        return delegate;
    }

    /**
     * Searches the providers in order for one whose recorded component equals the given one, and
     * returns that provider's getElement result, or defaultMessages. Within this class, middle
     * always lies in 0..65535 because every caller extracts it unsigned, while high and low keep
     * their signs. Those signs and DialogProvider.getFlags() steer the loops below. With flags
     * null and withSuggestions false, each provider's highlighter component is compared. With
     * withSuggestions true, its suggestions are scanned instead.
     */
    private BrowserLinkBuilder findDelegate(ActionComponent component, boolean withSuggestions, int high, int middle, short low) {
        // Reassembles the 64-bit key from the parts, so the derived keys below depend on high and
        // only on the low 16 bits of middle and low.
        long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
        // Each lookup on a provider or action uses its own key, formed by xoring the reassembled
        // key with a fixed constant for that purpose.
        long suggestionsKey = key ^ 0x147a48545e67L;
        long componentKey = key ^ 0x4f97d0249763L;
        long elementKey = key ^ 0x58cf403563e8L;
        long highlighterKey = key ^ 0x20fe0c92e2e7L;
        String[] flags = DialogProvider.getFlags();
        // A null component cannot be matched, so the defaults are returned before pluginService is
        // touched.
        if (component == null) {
            return defaultMessages;
        }
        // The iterator is created once per call, and providers are taken from it one at a time, in
        // the order getProviders returns them.
        Iterator providers = pluginService.messageHandlerOrBuilder.getProviders().iterator();
        nextProvider:
        while (true) {
            boolean matched = providers.hasNext();
            checkProvider:
            while (true) {
                Object current = null;
                boolean exhausted;
                if (matched) {
                    current = providers.next();
                    exhausted = false;
                } else {
                    exhausted = true;
                }
                useProvider:
                while (true) {
                    if (exhausted) {
                        current = defaultMessages;
                        // Once the providers run out, a non-negative low returns defaultMessages
                        // as the result.
                        if (low >= 0) {
                            return (BrowserLinkBuilder) current;
                        }
                        exhausted = false;
                        continue;
                    }
                    DialogProvider provider = (DialogProvider) current;
                    // The suggestions flag doubles as the match state. With suggestions off, the
                    // scan is skipped and the highlighter comparison decides.
                    matched = withSuggestions;
                    compare:
                    while (true) {
                        Object marker = null;
                        afterMatch:
                        {
                            noMatch:
                            {
                                checkMatch:
                                {
                                    highlighter:
                                    {
                                        if (middle < 0 || flags != null) {
                                            break checkMatch;
                                        }
                                        if (!matched) {
                                            break highlighter;
                                        }
                                        Iterator actions = provider.getSuggestions(suggestionsKey).iterator();
                                        suggestions:
                                        while (true) {
                                            boolean done;
                                            if (actions.hasNext()) {
                                                marker = actions.next();
                                                done = false;
                                            } else {
                                                done = true;
                                            }
                                            while (true) {
                                                // When the suggestions run out with low positive and
                                                // flags null, marker is null, so control leaves
                                                // through noMatch and moves to the next provider
                                                // without comparing its highlighter.
                                                if (done) {
                                                    marker = flags;
                                                    if (low > 0) {
                                                        if (middle >= 0) {
                                                            if (marker != null) {
                                                                break suggestions;
                                                            }
                                                            break noMatch;
                                                        }
                                                        break afterMatch;
                                                    }
                                                    done = false;
                                                    continue;
                                                }
                                                Action2 action = (Action2) marker;
                                                ActionComponent prevComponent = action.getComponent(componentKey);
                                                // Equality is decided by the target component's
                                                // equals method, applied to each suggestion's
                                                // component fetched with componentKey.
                                                matched = component.equals(prevComponent);
                                                if (flags != null) {
                                                    continue checkProvider;
                                                }
                                                // A non-positive high restarts the comparison step
                                                // for the same provider instead of returning. With a
                                                // positive high, the first equal suggestion ends the
                                                // search.
                                                if (high <= 0) {
                                                    continue compare;
                                                }
                                                if (matched) {
                                                    // The returned builder is the provider's element,
                                                    // fetched with elementKey, not the provider itself.
                                                    return provider.getElement(elementKey);
                                                }
                                                // With no flags, a suggestion that does not match
                                                // moves the scan on to the next suggestion of the
                                                // same provider.
                                                if (flags == null) {
                                                    break;
                                                }
                                                done = true;
                                            }
                                        }
                                    }
                                    // Without suggestion scanning, the provider's single
                                    // highlighter action decides. Its component is fetched with
                                    // the same componentKey used for suggestions.
                                    Action2 action = provider.getHighlighter(highlighterKey);
                                    ActionComponent prevComponent = action.getComponent(componentKey);
                                    matched = component.equals(prevComponent);
                                }
                                if (matched) {
                                    return provider.getElement(elementKey);
                                }
                            }
                            // With flags null, marker is null here, so a failed match continues
                            // with the next provider. Non-null flags treat the providers as
                            // exhausted and take the defaults path.
                            marker = flags;
                        }
                        if (marker != null) {
                            exhausted = true;
                            continue useProvider;
                        }
                        continue nextProvider;
                    }
                }
            }
        }
    }

    /**
     * Builds an exception message from a decoded format string and decoded fragments, then throws
     * it. Code 3 yields IllegalArgumentException, and any other code IllegalStateException. The
     * codes used here are 0 for getFooter, 1 for getTooltip, 2 for getCaption, 3 for a null
     * message in formatMessage, 4 for a null result of formatMessage and 5 for getMessageText.
     */
    private static void throwFormattedError(int code) {
        // The same fixed key, narrowed to int, goes to every decodeString call, so each index
        // always maps to one slot.
        long key = 103034216899046L;
        String[] flags = DialogProvider.getFlags();
        String format;
        // Code 3 gets its own format string; all other codes share one.
        switch (code) {
            case 3:
                format = decodeString(-2048493030 + -(char) -19419, 2048493030 + (char) -25595, (int) key);
                break;
            default:
                format = decodeString(-2048493030 + -(char) -19418, 2048493030 + (char) -31089, (int) key);
        }
        int size = code;
        // With flags null, the argument array holds three fragments for code 3 and two for the
        // other codes, matching the slots filled below.
        if (flags == null) {
            size = code == 3 ? 3 : 2;
        }
        Object[] fragments = new Object[size];
        if (flags == null) {
            switch (code) {
                case 3:
                    fragments[0] = decodeString(-2048493030 + -(char) -19421, 2048493030 + 32304, (int) key);
                    break;
                default:
                    fragments[0] = decodeString(-2048493030 + -(char) -19420, -2048493030 + -(char) -23885, (int) key);
            }
        }
        // With flags null, each case sets the second fragment and breaks, so exactly one
        // per-method fragment is chosen. Code 0 and any unlisted code take the default one.
        switch (code) {
            default:
                fragments[1] = decodeString(-2048493030 + -(char) -19414, 2048493030 + (char) -9009, (int) key);
                if (flags == null) {
                    break;
                }
            case 1:
                fragments[1] = decodeString(-2048493030 + -(char) -19415, -2048493030 + -(char) -11622, (int) key);
                if (flags == null) {
                    break;
                }
            case 2:
                fragments[1] = decodeString(-2048493030 + -(char) -19416, -2048493030 + -(char) -29474, (int) key);
                if (flags == null) {
                    break;
                }
            case 3:
                fragments[1] = decodeString(-2048493030 + -(char) -19417, 2048493030 + (char) -27591, (int) key);
                if (flags == null) {
                    break;
                }
            case 4:
                fragments[1] = decodeString(-2048493030 + -(char) -19426, -2048493030 + -(char) -27548, (int) key);
                if (flags == null) {
                    break;
                }
            case 5:
                fragments[1] = decodeString(-2048493030 + -(char) -19427, 2048493030 + (char) -15931, (int) key);
        }
        // The third fragment is set only for code 3 when flags are null, filling the extra slot
        // sized for it above.
        if (code == 3 || flags != null) {
            fragments[2] = decodeString(-2048493030 + -(char) -19428, 2048493030 + (char) -14326, (int) key);
        }
        String combined = String.format(format, fragments);
        // The exception type follows the cause: a rejected argument for code 3, and a null result
        // from a @NotNull method otherwise.
        switch (code) {
            case 3:
                throw new IllegalArgumentException(combined);
            default:
                throw new IllegalStateException(combined);
        }
    }

    /**
     * Returns the decoded text of one packed string and caches it, so decoding runs at most once
     * per slot in a single thread. The slot comes from index, key and a constant, masked to 16
     * bits. mask and key together give the two starting byte keys.
     */
    private static String decodeString(int index, int mask, int key) {
        int slot = (index ^ key ^ 0x2412) & 0xffff;
        // The cache is filled lazily without locking. Two threads may both decode the same slot,
        // and both store the same interned result.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            // The low byte of the first character selects a seed from a 256-entry table. The seed
            // is subtracted from both starting keys below.
            switch (chars[0] & 255) {
                case 0:
                    seed = 53;
                    break;
                case 1:
                    seed = 254;
                    break;
                case 2:
                    seed = 51;
                    break;
                case 3:
                    seed = 68;
                    break;
                case 4:
                    seed = 27;
                    break;
                case 5:
                    seed = 77;
                    break;
                case 6:
                    seed = 41;
                    break;
                case 7:
                    seed = 90;
                    break;
                case 8:
                    seed = 134;
                    break;
                case 9:
                    seed = 191;
                    break;
                case 10:
                    seed = 176;
                    break;
                case 11:
                    seed = 16;
                    break;
                case 12:
                    seed = 148;
                    break;
                case 13:
                    seed = 95;
                    break;
                case 14:
                    seed = 57;
                    break;
                case 15:
                    seed = 112;
                    break;
                case 16:
                    seed = 72;
                    break;
                case 17:
                    seed = 56;
                    break;
                case 18:
                    seed = 207;
                    break;
                case 19:
                    seed = 142;
                    break;
                case 20:
                    seed = 78;
                    break;
                case 21:
                    seed = 13;
                    break;
                case 22:
                    seed = 14;
                    break;
                case 23:
                    seed = 235;
                    break;
                case 24:
                    seed = 195;
                    break;
                case 25:
                    seed = 99;
                    break;
                case 26:
                    seed = 126;
                    break;
                case 27:
                    seed = 252;
                    break;
                case 28:
                    seed = 15;
                    break;
                case 29:
                    seed = 96;
                    break;
                case 30:
                    seed = 101;
                    break;
                case 31:
                    seed = 210;
                    break;
                case 32:
                    seed = 171;
                    break;
                case 33:
                    seed = 107;
                    break;
                case 34:
                    seed = 246;
                    break;
                case 35:
                    seed = 144;
                    break;
                case 36:
                    seed = 31;
                    break;
                case 37:
                    seed = 244;
                    break;
                case 38:
                    seed = 250;
                    break;
                case 39:
                    seed = 52;
                    break;
                case 40:
                    seed = 240;
                    break;
                case 41:
                    seed = 116;
                    break;
                case 42:
                    seed = 211;
                    break;
                case 43:
                    seed = 222;
                    break;
                case 44:
                    seed = 79;
                    break;
                case 45:
                    seed = 217;
                    break;
                case 46:
                    seed = 189;
                    break;
                case 47:
                    seed = 157;
                    break;
                case 48:
                    seed = 214;
                    break;
                case 49:
                    seed = 25;
                    break;
                case 50:
                    seed = 193;
                    break;
                case 51:
                    seed = 136;
                    break;
                case 52:
                    seed = 165;
                    break;
                case 53:
                    seed = 87;
                    break;
                case 54:
                    seed = 17;
                    break;
                case 55:
                    seed = 184;
                    break;
                case 56:
                    seed = 147;
                    break;
                case 57:
                    seed = 26;
                    break;
                case 58:
                    seed = 202;
                    break;
                case 59:
                    seed = 245;
                    break;
                case 60:
                    seed = 164;
                    break;
                case 61:
                    seed = 89;
                    break;
                case 62:
                    seed = 166;
                    break;
                case 63:
                    seed = 3;
                    break;
                case 64:
                    seed = 182;
                    break;
                case 65:
                    seed = 114;
                    break;
                case 66:
                    seed = 239;
                    break;
                case 67:
                    seed = 204;
                    break;
                case 68:
                    seed = 76;
                    break;
                case 69:
                    seed = 135;
                    break;
                case 70:
                    seed = 62;
                    break;
                case 71:
                    seed = 232;
                    break;
                case 72:
                    seed = 49;
                    break;
                case 73:
                    seed = 2;
                    break;
                case 74:
                    seed = 59;
                    break;
                case 75:
                    seed = 102;
                    break;
                case 76:
                    seed = 121;
                    break;
                case 77:
                    seed = 84;
                    break;
                case 78:
                    seed = 186;
                    break;
                case 79:
                    seed = 105;
                    break;
                case 80:
                    seed = 33;
                    break;
                case 81:
                    seed = 206;
                    break;
                case 82:
                    seed = 67;
                    break;
                case 83:
                    seed = 12;
                    break;
                case 84:
                    seed = 65;
                    break;
                case 85:
                    seed = 69;
                    break;
                case 86:
                    seed = 117;
                    break;
                case 87:
                    seed = 32;
                    break;
                case 88:
                    seed = 97;
                    break;
                case 89:
                    seed = 100;
                    break;
                case 90:
                    seed = 0;
                    break;
                case 91:
                    seed = 180;
                    break;
                case 92:
                    seed = 172;
                    break;
                case 93:
                    seed = 118;
                    break;
                case 94:
                    seed = 104;
                    break;
                case 95:
                    seed = 248;
                    break;
                case 96:
                    seed = 237;
                    break;
                case 97:
                    seed = 128;
                    break;
                case 98:
                    seed = 199;
                    break;
                case 99:
                    seed = 22;
                    break;
                case 100:
                    seed = 71;
                    break;
                case 101:
                    seed = 4;
                    break;
                case 102:
                    seed = 149;
                    break;
                case 103:
                    seed = 236;
                    break;
                case 104:
                    seed = 40;
                    break;
                case 105:
                    seed = 37;
                    break;
                case 106:
                    seed = 64;
                    break;
                case 107:
                    seed = 233;
                    break;
                case 108:
                    seed = 198;
                    break;
                case 109:
                    seed = 190;
                    break;
                case 110:
                    seed = 251;
                    break;
                case 111:
                    seed = 181;
                    break;
                case 112:
                    seed = 98;
                    break;
                case 113:
                    seed = 219;
                    break;
                case 114:
                    seed = 23;
                    break;
                case 115:
                    seed = 94;
                    break;
                case 116:
                    seed = 169;
                    break;
                case 117:
                    seed = 156;
                    break;
                case 118:
                    seed = 34;
                    break;
                case 119:
                    seed = 221;
                    break;
                case 120:
                    seed = 192;
                    break;
                case 121:
                    seed = 19;
                    break;
                case 122:
                    seed = 73;
                    break;
                case 123:
                    seed = 45;
                    break;
                case 124:
                    seed = 173;
                    break;
                case 125:
                    seed = 50;
                    break;
                case 126:
                    seed = 127;
                    break;
                case 127:
                    seed = 153;
                    break;
                case 128:
                    seed = 152;
                    break;
                case 129:
                    seed = 54;
                    break;
                case 130:
                    seed = 39;
                    break;
                case 131:
                    seed = 205;
                    break;
                case 132:
                    seed = 161;
                    break;
                case 133:
                    seed = 88;
                    break;
                case 134:
                    seed = 215;
                    break;
                case 135:
                    seed = 241;
                    break;
                case 136:
                    seed = 218;
                    break;
                case 137:
                    seed = 8;
                    break;
                case 138:
                    seed = 175;
                    break;
                case 139:
                    seed = 9;
                    break;
                case 140:
                    seed = 124;
                    break;
                case 141:
                    seed = 174;
                    break;
                case 142:
                    seed = 46;
                    break;
                case 143:
                    seed = 132;
                    break;
                case 144:
                    seed = 120;
                    break;
                case 145:
                    seed = 93;
                    break;
                case 146:
                    seed = 70;
                    break;
                case 147:
                    seed = 35;
                    break;
                case 148:
                    seed = 86;
                    break;
                case 149:
                    seed = 208;
                    break;
                case 150:
                    seed = 85;
                    break;
                case 151:
                    seed = 141;
                    break;
                case 152:
                    seed = 212;
                    break;
                case 153:
                    seed = 196;
                    break;
                case 154:
                    seed = 216;
                    break;
                case 155:
                    seed = 92;
                    break;
                case 156:
                    seed = 227;
                    break;
                case 157:
                    seed = 111;
                    break;
                case 158:
                    seed = 7;
                    break;
                case 159:
                    seed = 168;
                    break;
                case 160:
                    seed = 201;
                    break;
                case 161:
                    seed = 129;
                    break;
                case 162:
                    seed = 80;
                    break;
                case 163:
                    seed = 43;
                    break;
                case 164:
                    seed = 66;
                    break;
                case 165:
                    seed = 167;
                    break;
                case 166:
                    seed = 203;
                    break;
                case 167:
                    seed = 125;
                    break;
                case 168:
                    seed = 234;
                    break;
                case 169:
                    seed = 47;
                    break;
                case 170:
                    seed = 155;
                    break;
                case 171:
                    seed = 6;
                    break;
                case 172:
                    seed = 106;
                    break;
                case 173:
                    seed = 226;
                    break;
                case 174:
                    seed = 74;
                    break;
                case 175:
                    seed = 188;
                    break;
                case 176:
                    seed = 220;
                    break;
                case 177:
                    seed = 122;
                    break;
                case 178:
                    seed = 113;
                    break;
                case 179:
                    seed = 229;
                    break;
                case 180:
                    seed = 150;
                    break;
                case 181:
                    seed = 138;
                    break;
                case 182:
                    seed = 110;
                    break;
                case 183:
                    seed = 119;
                    break;
                case 184:
                    seed = 123;
                    break;
                case 185:
                    seed = 209;
                    break;
                case 186:
                    seed = 145;
                    break;
                case 187:
                    seed = 137;
                    break;
                case 188:
                    seed = 83;
                    break;
                case 189:
                    seed = 194;
                    break;
                case 190:
                    seed = 5;
                    break;
                case 191:
                    seed = 230;
                    break;
                case 192:
                    seed = 170;
                    break;
                case 193:
                    seed = 158;
                    break;
                case 194:
                    seed = 60;
                    break;
                case 195:
                    seed = 255;
                    break;
                case 196:
                    seed = 81;
                    break;
                case 197:
                    seed = 28;
                    break;
                case 198:
                    seed = 55;
                    break;
                case 199:
                    seed = 133;
                    break;
                case 200:
                    seed = 162;
                    break;
                case 201:
                    seed = 200;
                    break;
                case 202:
                    seed = 48;
                    break;
                case 203:
                    seed = 243;
                    break;
                case 204:
                    seed = 24;
                    break;
                case 205:
                    seed = 143;
                    break;
                case 206:
                    seed = 10;
                    break;
                case 207:
                    seed = 108;
                    break;
                case 208:
                    seed = 42;
                    break;
                case 209:
                    seed = 163;
                    break;
                case 210:
                    seed = 30;
                    break;
                case 211:
                    seed = 11;
                    break;
                case 212:
                    seed = 115;
                    break;
                case 213:
                    seed = 139;
                    break;
                case 214:
                    seed = 247;
                    break;
                case 215:
                    seed = 228;
                    break;
                case 216:
                    seed = 159;
                    break;
                case 217:
                    seed = 75;
                    break;
                case 218:
                    seed = 242;
                    break;
                case 219:
                    seed = 21;
                    break;
                case 220:
                    seed = 178;
                    break;
                case 221:
                    seed = 36;
                    break;
                case 222:
                    seed = 151;
                    break;
                case 223:
                    seed = 44;
                    break;
                case 224:
                    seed = 61;
                    break;
                case 225:
                    seed = 1;
                    break;
                case 226:
                    seed = 29;
                    break;
                case 227:
                    seed = 58;
                    break;
                case 228:
                    seed = 183;
                    break;
                case 229:
                    seed = 249;
                    break;
                case 230:
                    seed = 130;
                    break;
                case 231:
                    seed = 63;
                    break;
                case 232:
                    seed = 253;
                    break;
                case 233:
                    seed = 238;
                    break;
                case 234:
                    seed = 179;
                    break;
                case 235:
                    seed = 197;
                    break;
                case 236:
                    seed = 187;
                    break;
                case 237:
                    seed = 225;
                    break;
                case 238:
                    seed = 131;
                    break;
                case 239:
                    seed = 140;
                    break;
                case 240:
                    seed = 213;
                    break;
                case 241:
                    seed = 109;
                    break;
                case 242:
                    seed = 185;
                    break;
                case 243:
                    seed = 91;
                    break;
                case 244:
                    seed = 154;
                    break;
                case 245:
                    seed = 82;
                    break;
                case 246:
                    seed = 224;
                    break;
                case 247:
                    seed = 160;
                    break;
                case 248:
                    seed = 18;
                    break;
                case 249:
                    seed = 103;
                    break;
                case 250:
                    seed = 223;
                    break;
                case 251:
                    seed = 20;
                    break;
                case 252:
                    seed = 146;
                    break;
                case 253:
                    seed = 177;
                    break;
                case 254:
                    seed = 231;
                    break;
                default:
                    seed = 38;
            }
            // mixed combines mask and key. Its low byte starts the even-position key, and its
            // second byte starts the odd-position key.
            int mixed = mask ^ key;
            int evenKey = (mixed & 0xff) - seed;
            // Keeps the difference in 0..255 by adding 256 when it is negative. A low byte of 10
            // with seed 20 gives -10, which becomes 246.
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions are decoded with separate running keys, so each half of the
            // characters forms its own chain.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    // After each character, the key is rotated right by three within a byte and
                    // xored with the decoded character, so each result changes the key for the
                    // next one in its chain. A key of 1 rotates to 32 before the xor.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning makes every call for a slot return the same String instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * Packed strings filled by the static initializer and indexed by the slot decodeString
     * computes.
     */
    private static final String[] encodedStrings;

    /**
     * Lazy cache of decoded text, with the same size and indexing as the packed table.
     */
    private static final String[] decodedStrings;

    static {
        // Unpacks two blocks of length-prefixed segments into an 11-entry table. Each segment's
        // length is the character just before it, and the first length of each block is preset.
        // Every character is xored with the block key combined with one of seven masks chosen by
        // its position modulo 7.
        String[] strings = new String[11];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '*';
        // position starts at -1 because it is incremented first, which skips the length character
        // before each segment and lands on the first data character for the opening segment.
        int position = -1;
        int key = 37;
        boolean lastBlock = false;
        while (true) {
            position++;
            String segment = data.substring(position, position + segmentLength);
            char[] chars = segment.toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period seven, so characters 0 and 7 of a segment use the
                // same mask.
                switch (index % 7) {
                    case 0:
                        mask = 5;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 10;
                        break;
                    case 3:
                        mask = 68;
                        break;
                    case 4:
                        mask = 110;
                        break;
                    case 5:
                        mask = 57;
                        break;
                    default:
                        mask = 115;
                }
                // Each character is xored with key ^ mask. For the first block, key 37 with mask 5
                // gives 32 for a segment's first character.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            // Moves position to the next length character. While that lies inside the data, it
            // reads the next segment length and loops.
            if ((position += segmentLength) < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            // The second block is marked last, so finishing it ends the loop instead of switching
            // blocks again.
            if (lastBlock) {
                break;
            }
            // the second block of packed strings uses another key
            data = "";
            dataLength = "".length();
            segmentLength = '\u0014';
            // Resets position for the same pre-increment as the first block. count is not reset,
            // so the second block's strings follow the first block's in the table.
            position = -1;
            key = 116;
            lastBlock = true;
        }
        // Publishes the unpacked table. The decoded cache starts empty with the same 11 slots,
        // ready for decodeString.
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

}
