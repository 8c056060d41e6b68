package app.core.validation;

import java.util.List;

//VALORI RACCOLTI DAI CAMPI (TESTO O ELEMENTO SELEZIONATO), NELL'ORDINE DEGLI ID
//BOOLEAN: TRUE SE REGOLA RISPETTATA, FALSE SE REGOLA NON RISPETTATA E APPLICARE ERRORE
@FunctionalInterface
public interface ValidationRule
{

    /**
     * FormValidator reads only the first element, and a null list counts as failure.
     */
    List<Boolean> validate(List<Object> views);
}
