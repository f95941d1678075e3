/*
 * The three states a Resource reports: success, error or loading.
 */
package app.data.model;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
