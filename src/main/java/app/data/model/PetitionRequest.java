/*
 * Supplies a petition's label, which FormRequest uses as its default form type.
 */
package app.data.model;

public interface PetitionRequest {
    String getTitle();
}
