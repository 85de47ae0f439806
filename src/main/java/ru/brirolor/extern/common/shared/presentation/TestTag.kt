/*
 * Nested marker objects serve as test tags for screens and their elements, and the nesting shows
 * which element belongs to which screen.
 */
package ru.brirolor.extern.common.shared.presentation

public object TestTag {

    public object EnableDecryptContent

    public object FeedbackScreen

    public object SingleFiltersScreen {
        public object SingleFilterItem
    }

    public object DocumentFlowScreen {
        public object BottomButton

        public object ListItemsTest{
            public object CellFile

            public object ListFile

            public object HeaderStatusTest
        }

    }

    public object DocumentFlowFiltersScreen {
        public object FilterItem
    }
}
