package app.path;

import java.util.Iterator;

/** The items of first then second or, if not firstBefore, of second then first. */
class ChainIterator extends SequenceIterator {
  ChainIterator(Iterator first, Iterator second, boolean firstBefore) {
    (firstBefore ? first : second).forEachRemaining(items::add);
    (firstBefore ? second : first).forEachRemaining(items::add);
  }
}
