/*
 * Rx mapping function that copies each Boolean into the delete summary model's subject and passes
 * it on unchanged, so subscribers see the value before the next stage does.
 */
package mirarix.summary;

import rx.functions.Func1;

public final class EmitBooleanFunc implements Func1
{
    public final RicorrenzaDeleteRiepilogoModel model;
    
    public EmitBooleanFunc(final RicorrenzaDeleteRiepilogoModel model) {
        this.model = model;
    }
    
    @Override
    public final Object call(final Object o) {
        final Boolean value = (Boolean)o;
        // The item must be a Boolean. Only subscribers already attached to the PublishSubject
        // receive this value.
        this.model.booleanSubject.onNext(value);
        return value;
    }
}
