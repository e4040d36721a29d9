/*
 * Empty final class with no members, so it holds no state and no behaviour.
 */
package alarm;

public final class AlarmDaoHelper {}
