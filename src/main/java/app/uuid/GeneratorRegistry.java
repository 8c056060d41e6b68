/*
 * Holds one public, mutable static GeneratorState reference, which is null until assigned.
 */
package app.uuid;

public class GeneratorRegistry {
    public static GeneratorState generator;
}
