package ru.brirolor.extern;

/**
 * Ids of the data-binding variables the app's layouts declare; _all stands for every property of
 * an observable.
 */
public class BR {
  public static final int _all = 0;

  public static final int binding = 1;

  public static final int item = 2;

  public static final int parent = 5;

  public static final int vm = 6;
}
