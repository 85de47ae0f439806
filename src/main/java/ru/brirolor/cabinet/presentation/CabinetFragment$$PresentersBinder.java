/*
 * Tells Moxy how to fill CabinetFragment's presenter field. getPresenterFields registers a single
 * field tagged "presenter" with a null presenter id. providePresenter builds the CabinetPresenter
 * when one is needed, and bind then writes it into the fragment.
 */
package ru.brirolor.cabinet.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL" ) public class CabinetFragment$$PresentersBinder extends moxy.PresenterBinder<CabinetFragment> {
  @Override
  public List<PresenterField<? super CabinetFragment>> getPresenterFields() {
    List<PresenterField<? super CabinetFragment>> presenters = new ArrayList<>(1);
    // The list holds only one binder, so the fragment has exactly one injected presenter, keyed by
    // the tag "presenter".
    presenters.add(new PresenterBinder("presenter", null, CabinetPresenter.class));
    return presenters;
  }

  public class PresenterBinder extends PresenterField<CabinetFragment> {
    public PresenterBinder(String tag, String presenterId, Class presenterType) {
      super(tag, presenterId, presenterType);
    }

    @Override
    public void bind(CabinetFragment target, MvpPresenter presenter) {
      // The cast expects the instance made by providePresenter below; assigning it fills the
      // lateinit field before the fragment reads it.
      target.presenter = (CabinetPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CabinetFragment delegate) {
      // Creates a new presenter with no arguments and never reads the fragment passed in.
      return new CabinetPresenter();
    }
  }
}
