package app.uuid;

/**
 * Intermediate base class used by actual UUID generators.
 */
public abstract class UuidGeneratorBase extends GeneratorBase {

}
