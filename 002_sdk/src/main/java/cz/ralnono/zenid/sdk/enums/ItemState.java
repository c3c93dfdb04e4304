package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Represents the state of an item after it has been done.
 * Value indication is not correct before it has been done.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum ItemState {

    /** Item was not done */
    NotDone,
    /** Item was done and result is ready (even if it is failed) */
    Done,
    /** Item resulted in an error */
    Error,
    /** There is doubt if the item is OK and human operator must decide */
    Operator,
    /** Item was rejected */
    Rejected,
    /** Item is archived */
    Archived

}
