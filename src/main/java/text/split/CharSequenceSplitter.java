/*
 * Describes a split of an input string by a DelimiterSearch, with a limit and a delimiter count.
 * Each call to iterator hands a new SplitIterator built on these fields.
 */
package text.split;

import java.util.Iterator;

import sequence.ElementSequence;

public final class CharSequenceSplitter implements ElementSequence {
    public final int delimiterCount;
    public final DelimiterSearch delimiters;
    public final int limit;
    public final CharSequence input;

    public CharSequenceSplitter(String charSequence, int limit, int delimiterCount, DelimiterSearch delimiters) {
        this.input = charSequence;
        this.limit = limit;
        this.delimiterCount = delimiterCount;
        this.delimiters = delimiters;
    }

    @Override
    public final Iterator iterator() {
        return new SplitIterator(this);
    }
}
