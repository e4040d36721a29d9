package appstate;

/**
 * Process-wide state: fromPurchase tells the clock list that it was opened right after a purchase.
 */
public final class AppState {
    /**
     * This is static and not saved, so every new process starts with false.
     */
    public static boolean fromPurchase = false;

    private AppState() {
    }
}
