/*
 * Declares an empty final class that holds no constants or members.
 */
package cymelor.hairstylemustachechanger;

public final class Constants {
}
