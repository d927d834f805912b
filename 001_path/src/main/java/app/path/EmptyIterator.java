package app.path;

/** Iterates nothing. */
class EmptyIterator extends SequenceIterator {
}
