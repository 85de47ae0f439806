package ru.brirolor.extern;

/**
 * Ids of the data-binding variables the app's layouts declare; _all stands for every property of
 * an observable.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;

  public static final int vm = 3;
}
