package app.compat;

/**
 * The tags under which the clock screens keep their fragment, so a recreated screen finds and
 * reuses it instead of adding a second one. CLOCK is the tag ApplyClockActivity uses too.
 */
public enum FragmentTags {
    /**
     * These tag strings must stay unchanged, or a recreated screen won't find its fragment.
     */
    CLOCK("frag_clock"),
    PHOTO_CLOCK("frag_photo_clock");

    public final String tag;

    FragmentTags(String tag) {
        this.tag = tag;
    }
}
