package binary.familynet;

/**
 * The request types that the program's services are asked for. The client's own code uses
 * none of them by name.
 */
interface RequestTypes
{
}
