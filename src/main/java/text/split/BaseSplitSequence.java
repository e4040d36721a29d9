/*
 * Marks split sequences as a SequenceSupport subtype without adding any members.
 */
package text.split;

import sequence.SequenceSupport;

public abstract class BaseSplitSequence extends SequenceSupport {
}
