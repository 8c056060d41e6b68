/*
 * Empty abstract root type that UuidGeneratorBase extends; it declares no members.
 */
package app.uuid;

public abstract class GeneratorBase {

}
