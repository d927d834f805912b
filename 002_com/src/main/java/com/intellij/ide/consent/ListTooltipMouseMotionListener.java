/*
 * On each mouse move over a list, finds the row nearest the pointer and sets that list's tooltip
 * to text built from the row's element. A formatter object read from the owner produces the text.
 * Fields are read and methods called through ReflectionHelper lookups, using numeric ids and one
 * shared key. Exceptions thrown inside those calls are unwrapped and rethrown unchanged, without
 * being wrapped.
 */
package com.intellij.ide.consent;

import com.intellij.ide.license.ReflectionHelper;
import com.intellij.shared.verify.core.VerifyException;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JList;

class ListTooltipMouseMotionListener extends MouseMotionAdapter {
	final JList list;
	final ListItemModel model;
	final ListTooltipOwner owner;

	ListTooltipMouseMotionListener(ListTooltipOwner owner, JList list,
			ListItemModel model) {
		this.owner = owner;
		this.list = list;
		this.model = model;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		try {
			// Key material used to resolve the reflectively accessed members.
			long key = 16830563052410L;
			// Splits the mixed value into its top 32 bits, the next 16 bits and the low 16 bits,
			// which go into the argument array along with the row index.
			long mixed = key ^ 0x778f182d17afL;
			int keyHigh = (int) (mixed >>> 32);
			int keyMid = (int) (mixed << 32 >>> 48);
			int keyLow = (int) (mixed << 48 >>> 48);
			// locationToIndex returns the closest cell rather than the cell under the pointer, and
			// returns -1 when there is none, for example when the list is empty.
			int index = ((JList) ReflectionHelper.field(7952193279488608695L, key).get(this))
					.locationToIndex(e.getPoint());
			try {
				// At -1 the existing tooltip text is left as it was.
				if (index > -1) {
					JList tooltipList = (JList) ReflectionHelper.field(7952193279488608695L, key).get(this);
					Object ownerValue = ReflectionHelper.field(7951166806690909734L, key).get(this);
					Object formatter = ReflectionHelper.field(7574551890601517442L, key).get(ownerValue);
					Object modelValue = ReflectionHelper.field(7951199037843354182L, key).get(this);
					Object[] elementArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow, index);
					Method elementMethod = ReflectionHelper.method(7574057625840130599L, key);
					Object element;
					try {
						element = elementMethod.invoke(modelValue, elementArgs);
					} catch (InvocationTargetException ex) {
						// Rethrows the invoked method's own exception instead of the reflection
						// wrapper, and the outer catch passes it on.
						throw ex.getTargetException();
					}
					Object[] textArgs = ReflectionHelper.args(element);
					Method textMethod = ReflectionHelper.method(7569937101856798032L, key);
					String tooltip;
					try {
						tooltip = (String) textMethod.invoke(formatter, textArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					tooltipList.setToolTipText(tooltip);
				}
				return;
			} catch (VerifyException ex) {
				// The VerifyException is also caught by the outer catch and leaves through
				// rethrow.
				throw passThrough(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static VerifyException passThrough(VerifyException ex) {
		return ex;
	}

	/**
	 * The unchecked cast lets any Throwable, checked ones included, escape unwrapped; the method
	 * never returns, and its return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
