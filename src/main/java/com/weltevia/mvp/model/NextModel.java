/*
 * Empty model class with no members, state or network calls.
 */
package com.weltevia.mvp.model;

public class NextModel {
}
