package app.service;

/**
 * Empty class with no fields or methods beyond the default constructor. The service managers
 * extend it (their base manager).
 */
public class Placeholder {
}
