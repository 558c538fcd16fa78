/*
 * Empty settings type held by UseCaseState.
 */
package common;

public class UseCaseSettings {
}
