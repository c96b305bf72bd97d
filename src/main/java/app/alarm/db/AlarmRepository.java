package app.alarm.db;

/**
 * Marker interface with no methods. AlarmRepositoryImpl implements it.
 */
public interface AlarmRepository {
}
