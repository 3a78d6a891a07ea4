package az.skat;

// Triggers the generation of DataBinderMapperImpl for this module.
public class DataBindingTriggerClass {
}
